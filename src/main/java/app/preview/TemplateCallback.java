/*
 * Receives a template path or a reset; the coroutines here call only onReset.
 */
package app.preview;

public interface TemplateCallback {
   void onPathSet(String path);

   void onReset();
}
