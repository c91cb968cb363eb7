/*
 * Opens a lesson only when the vertex limits allow it. Above the evaluation limit every lesson
 * loads; otherwise only lessons below index 11 load, and only when the vertex limit exceeds the
 * base limit. Every other case shows the licensed-users message.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class LessonLaunchListener implements ActionListener {
	private int lessonIndex;
	private LessonBrowser app;

	public LessonLaunchListener(LessonBrowser lessonBrowser, int lNumber) {
		this.app = lessonBrowser;
		this.lessonIndex = lNumber;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if(GraphLimits.getVertexLimit()>GraphLimits.getEvaluationVertexLimit()) {
			this.app.loadLesson(this.lessonIndex);
		}
		else {
			// For example, with the limit at or under the evaluation limit, lesson 11 is refused
			// whatever the base limit is.
			if(this.lessonIndex<11) {
				if((GraphLimits.getVertexLimit()>GraphLimits.getBaseLimit())) {
					this.app.loadLesson(this.lessonIndex);
				}
				else {
					JOptionPane.showMessageDialog(this.app, "This mode of access is for licensed users. "
							+"Unlicensed users should access the website directly.",
							"Error",JOptionPane.ERROR_MESSAGE);					
				}
			}
			else {
					JOptionPane.showMessageDialog(this.app, "This mode of access is for licensed users. "
							+"Unlicensed users should access the website directly.",
							"Error",JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
