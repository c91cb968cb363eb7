/*
 * On a click, splits the screen width between a terminal area and a graph-host area and starts a
 * four-step progress dialog. It then hands the window setup to WindowLayoutTask on the shared
 * pool, so the handler returns at once.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LessonsDownloadAction implements ActionListener {
  LessonsMenu lessonsMenu;

  LessonsDownloadAction(LessonsMenu lessonsMenu) {
    this.lessonsMenu = lessonsMenu;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    final int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
    final int screenHeight =
        (int) (Toolkit.getDefaultToolkit().getScreenSize().height * 0.95);

    // The terminal gets 60% of the width and the graph host the rest. A 1920-pixel-wide screen
    // gives 1152 and 768, and both use 95% of the screen height.
    final int widthTerminalScreen = (int) (screenWidth * 0.6);
    final int widthGraphHostScreen = screenWidth - widthTerminalScreen;

    final ProgressState progressState = new ProgressState();
    final ProgressDialog progressDialog =
        new ProgressDialog(lessonsMenu, "Starting Lesson Browser:", "note", 0,
            4, progressState);

    int progressCount = 4;

    progressState.max = progressCount;

    progressDialog.setMillisToPopup(100);
    progressDialog.setProgress(1);
    progressDialog.setNote("Creating GUI");
    progressDialog.start();

    TaskExecutor.getSharedPool().submit(
        new WindowLayoutTask(this, progressState, progressDialog,
            widthTerminalScreen, screenHeight, widthGraphHostScreen));

  }
}
