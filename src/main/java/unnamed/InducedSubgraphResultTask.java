/*
 * Callback for the general SubgraphMatcher search. It closes the dialog, stores the mapping in the
 * owner's isomorphism field, and writes a verdict chosen by element 0. Null means failure: the
 * message is logged and shown, the state is reset to 1 and Morph is disabled. Code 0 means not a
 * subgraph. Code 1 means a subgraph that is not induced, and sets isopresent to false. Code 2
 * means an induced subgraph: the mapping is listed and Morph is enabled. Only code 2 leaves the
 * button usable.
 */
package unnamed;

import javax.swing.JOptionPane;

final class InducedSubgraphResultTask implements Runnable {

            /**
            * Handles results of general subgraph finder.
            */
                private SubgraphMorphDisplay owner;
                private final ProgressDialog dialog ;
                private final SubgraphMatcher finder;
                InducedSubgraphResultTask(SubgraphMorphDisplay s,ProgressDialog d,SubgraphMatcher p){
                	owner = s;
                	dialog = d;
                	finder = p;
                }
                public final void run(){
                	dialog.stopAndClose();
                    // The owner keeps this array for the Morph action.
                    owner.isomorphism = finder.getMapping();

                     if (owner.isomorphism ==null){
                           SubgraphMorphDisplay.logger.severe(finder.getMessage());

                           JOptionPane.showMessageDialog(owner,finder.getMessage(),"Error",JOptionPane.ERROR_MESSAGE );
                           // Puts the owner back to idle directly.
                           owner.state = 1;
                           owner.startButton.setText("Morph");
                           owner.startButton.setEnabled(false);

                     }else if (owner.isomorphism[0] == 0){//not subgraph
                            owner.getTextArea().setText(
                                        new StringBuilder(String.valueOf(owner.graph.getTitle()))
                                                    .append(" is not a subgraph of ")
                                                    .append(owner.graph2.getTitle()).toString());
                            owner.startButton.setText("Morph");
                            owner.startButton.setEnabled(false);

                     }else if (owner.isomorphism[0] == 1){
                            owner.getTextArea().setText(
                                        new StringBuilder(String.valueOf(owner.graph.getTitle()))
                                                    .append(" is a subgraph but not an inducedsubgraph of ")
                                                    .append(owner.graph2.getTitle()).append(".").toString());

                            // No induced mapping, so the owner is told none is present.
                            owner.isopresent = false;
                            String msg = new StringBuilder(String.valueOf(owner.graph.getTitle()))
                                                  .append(" is a subgraph but not an induced subgraph of ")
                                                  .append(owner.graph2.getTitle()).append(".").toString();
                            // Sets the text a second time, and this message is the one that
                            // remains shown.
                            owner.getTextArea().setText(msg);
                            owner.startButton.setText("Morph");
                            owner.startButton.setEnabled(false);


                      }else if (owner.isomorphism[0] == 2){//iso
                            // Signals that a mapping can be displayed.
                            owner.isopresent = true;
                            String wrap = new StringBuilder(String.valueOf(owner.graph.getTitle()))
                            .append(" is an induced subgraph of ")
                            .append(owner.graph2.getTitle()).append(". \n")

                            .toString();
                            wrap = new StringBuilder(wrap).append("The mapping is").toString();
                            // Lists each pair, graph vertex r with graph2 vertex isomorphism[r],
                            // starting at r = 1. With {2, 5, 2} the output is graph label 1 paired
                            // with graph2 label 5, then graph label 2 with graph2 label 2.
                            for (int r = 1;r < owner.isomorphism.length;++r){
                                  wrap = new StringBuilder(wrap).append(" ").append(owner.graph.getLabel(r)).append("<->")
                                  .append(owner.getGraph2().getLabel(owner.isomorphism[r])).toString();
                                  // Adds a comma only between pairs.
                                  if (r < owner.isomorphism.length -1) wrap = new StringBuilder(wrap).append(", ").toString();

                            }
                            wrap = new StringBuilder(wrap).append(".").toString();
                           owner.getTextArea().setText(wrap);
                            owner.startButton.setText("Morph");
                            owner.startButton.setEnabled(true);


                     }//end iso case

                     // Always resets the cursor, whichever branch ran.
                     owner.setCursor(owner.normalCursor);
               }


}
