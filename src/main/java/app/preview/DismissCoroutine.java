package app.preview;

import app.processing.Processor;

/**
 * Resets the activity's state when processing ends. With no activity attached it does nothing and
 * returns null instead of unit.
 */
public final class DismissCoroutine extends I5.i_2 implements O5.p_2 {
   public final Processor owner;

   public DismissCoroutine(Processor owner, G5.d_2 completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final G5.d_2 d(G5.d_2 completion, Object value) {
      return new DismissCoroutine(this.owner, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      return ((DismissCoroutine) this.d((G5.d_2) completion, scope)).i(D5.v_2.a);
   }

   @Override
   public final Object i(Object result) {
      com.bumptech.glide.e_2.d0(result);
      DecodeActivity activity = (DecodeActivity) this.owner.activity;
      D5.v_2 unit;
      if (activity != null) {
         ((TemplateCallback) activity.state).onReset();
         unit = D5.v_2.a;
      } else {
         unit = null;
      }

      return unit;
   }
}
