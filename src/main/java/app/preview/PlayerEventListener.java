package app.preview;

import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.belsavan.templateforaveeplayer.TemplatePreView;

import databinding.PreviewBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import o0.W_2;
import o0.Y_2;
import o0.b0_2;

/**
 * kind 0 acts only in E and d, and any other kind only in B and i. Every other callback does
 * nothing.
 */
public final class PlayerEventListener implements o0.K_2 {
    public final int kind;
    public final TemplatePreView preview;

    public PlayerEventListener(TemplatePreView view, int i) {
        kind = i;
        preview = view;
    }

    @Override
    public final void A(o0.H_2 value) {
        int kind = this.kind;
    }

    @Override
    public final void B(o0.G_2 error) {
        switch (kind) {
            case 0:
                break;
            default:
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(preview, "Video can't play", 1).show();
                break;
        }
    }

    @Override
    public final void C(int first, int second) {
        int kind = this.kind;
    }

    @Override
    public final void E(boolean flag) {
        switch (kind) {
            case 0:
                {
                    TemplatePreView preview = this.preview;
                    // A destroyed activity releases the player and nothing else runs.
                    if (preview.isDestroyed()) {
                        preview.releasePlayer();
                    } else {
                        x0.B_2 player = preview.player;
                        // The player field is read again. If it turned null between reads,
                        // checkNotNull throws.
                        if ((player != null ? Long.valueOf(player.A()) : null) != null) {
                            x0.B_2 player1 = preview.player;
                            Long position;
                            if (player1 != null) {
                                position = player1.A();
                            } else {
                                position = null;
                            }
                            Intrinsics.checkNotNull(position);
                            // Below 5000, l(5, 5100L) is called. The target sits 100 above the
                            // threshold, so the next check does not fire again.
                            if (position < 5000L) {
                                F.u_2 basePlayer = preview.player;
                                if (basePlayer != null) {
                                    basePlayer.l(5, 5100L);
                                }
                            }
                        }
                        // flag true hides the loader (8 is View.GONE). false calls d0() and shows
                        // the loader (0 is View.VISIBLE) only if k0.g is set.
                        if (flag) {
                            PreviewBinding binding = preview.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LottieAnimationView) binding.loader).setVisibility(8);
                        } else {
                            x0.B_2 player1 = preview.player;
                            if (player1 != null) {
                                player1.d0();
                                if (player1.k0.g) {
                                    PreviewBinding binding = preview.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((LottieAnimationView) binding.loader).setVisibility(0);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void a(int value) {
        int kind = this.kind;
    }

    @Override
    public final void c(o0.I_2 value) {
        int kind = this.kind;
    }

    /**
     * Same release and position rule as E, without touching the loader. flag is ignored.
     */
    @Override
    public final void d(boolean flag) {
        switch (kind) {
            case 0:
                {
                    TemplatePreView preview = this.preview;
                    if (preview.isDestroyed()) {
                        preview.releasePlayer();
                    } else {
                        x0.B_2 player = preview.player;
                        Long position = null;
                        if ((player != null ? Long.valueOf(player.A()) : null) != null) {
                            x0.B_2 player1 = preview.player;
                            if (player1 != null) {
                                position = player1.A();
                            }
                            Intrinsics.checkNotNull(position);
                            if (position < 5000L) {
                                F.u_2 basePlayer = preview.player;
                                if (basePlayer != null) {
                                    basePlayer.l(5, 5100L);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void e(W_2 value) {
        int kind = this.kind;
    }

    @Override
    public final void f(Y_2 value) {
        int kind = this.kind;
    }

    @Override
    public final void g(int value, boolean flag) {
        int kind = this.kind;
    }

    @Override
    public final void h(b0_2 value) {
        int kind = this.kind;
    }

    @Override
    public final void i(int state) {
        switch (kind) {
            case 0:
                break;
            default:
                // For kinds other than 0, state 4 calls l(5, 5000L), exactly the threshold that E
                // and d test against.
                if (state == 4) {
                    F.u_2 basePlayer = preview.player;
                    if (basePlayer != null) {
                        basePlayer.l(5, 5000L);
                    }
                }
                break;
        }
    }

    @Override
    public final void j(int value, o0.L oldValue, o0.L newValue) {
        int kind = this.kind;
    }

    @Override
    public final void k(boolean flag) {
        int kind = this.kind;
    }

    @Override
    public final void m(o0.B_2 value) {
        int kind = this.kind;
    }

    @Override
    public final void n(int value) {
        int kind = this.kind;
    }

    @Override
    public final void o(int value) {
        int kind = this.kind;
    }

    @Override
    public final void p(o0.y_2 value, int reason) {
        int kind = this.kind;
    }

    @Override
    public final void q(o0.G_2 error) {
        int kind = this.kind;
    }

    @Override
    public final void r() {
        int kind = this.kind;
    }

    @Override
    public final void s(o0.J_2 value) {
        int kind = this.kind;
    }

    @Override
    public final void t(boolean flag) {
        int kind = this.kind;
    }

    @Override
    public final void v(List list) {
        int kind = this.kind;
    }

    @Override
    public final void x(int value, boolean flag) {
        int kind = this.kind;
    }

    @Override
    public final void y(o0.D_2 value) {
        int kind = this.kind;
    }

    @Override
    public final void z(q0.c_2 value) {
        int kind = this.kind;
    }
}
