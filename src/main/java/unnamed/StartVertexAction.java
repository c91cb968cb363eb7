/*
 * Asks the user for a start vertex by name and gives its number to the traversal display, or
 * writes a message in the display's text area when the name gives no usable number.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class StartVertexAction implements ActionListener {
    private TraversalDisplay window;

    StartVertexAction(TraversalDisplay window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        String vertexName = JOptionPane.showInputDialog(this.window.form2, "Input start vertex");
        int vertexNumber;
        // A result of 0 or above the vertex count shows the message; a negative result passes this
        // test but fails the inner one, so it is ignored silently.
        if ((vertexNumber = this.window.graph.getVertexNumber(vertexName)) != 0 &&
                vertexNumber <= this.window.graph.getNum()) {
            if (vertexNumber > 0 && vertexNumber <= this.window.graph.getNum()) {
                this.window.setStartVertex(vertexNumber);
            }

        } else {
            this.window.textArea.setText("No such vertex " + vertexName + ". Choose a start vertex.");
        }
    }
}
