/*
 * Callback for InducedPathAlgorithm that turns the finder's path array into owner state and text.
 * It closes the dialog, saves the array as the owner's isomorphism, and branches on element 0.
 * Null shows the error, sets state 1 and leaves Morph disabled. Code 0 says the graph is not an
 * induced subgraph, and code 2 prints the vertex mapping and enables Morph.
 */
package unnamed;

import javax.swing.JOptionPane;

final class InducedPathResultTask implements Runnable {

            /**
            * Handles results of induced path problem.
            */
                private SubgraphMorphDisplay owner;
                private final ProgressDialog dialog ;
                private final InducedPathAlgorithm finder;
                InducedPathResultTask(SubgraphMorphDisplay s,ProgressDialog d,InducedPathAlgorithm p){
                	owner = s;
                	dialog = d;
                	finder = p;
                }
                public final void run(){
                	 dialog.stopAndClose();
                	 // Kept on the owner, where the Morph action reads it.
                	 owner.isomorphism = finder.getPath();

                     if (owner.isomorphism ==null){
                           SubgraphMorphDisplay.logger.severe(new StringBuilder(String.valueOf(finder.getMessage())).append("in run()").toString());

                           JOptionPane.showMessageDialog(owner,finder.getMessage(),"Error",JOptionPane.ERROR_MESSAGE );
                           // Returns the owner to idle directly through the field.
                           owner.state = 1;
                           owner.startButton.setText("Morph");
                           owner.startButton.setEnabled(false);

                     }else if (owner.isomorphism[0] == 0){//not subgraph
                            owner.getTextArea().setText(
                                        new StringBuilder(String.valueOf(owner.graph.getTitle()))
                                                    .append(" is not an induced subgraph of ")
                                                    .append(owner.graph2.getTitle()).toString());
                            owner.startButton.setText("Morph");
                            owner.startButton.setEnabled(false);

                      }else if (owner.isomorphism[0] == 2){//iso
                            // Records that a mapping is available.
                            owner.isopresent = true;
                            String wrap = new StringBuilder(String.valueOf(owner.graph.getTitle()))
                            .append(" is an induced subgraph of ")
                            .append(owner.graph2.getTitle()).append(". \n")

                            .toString();
                            wrap = new StringBuilder(wrap).append("The mapping is").toString();
                            // Index r from 1 up pairs graph vertex r with graph2 vertex
                            // isomorphism[r]. For example {2, 3, 1} yields graph label 1 with
                            // graph2 label 3, then graph label 2 with graph2 label 1.
                            for (int r = 1;r < owner.isomorphism.length;++r){
                                  wrap = new StringBuilder(wrap).append(" ").append(owner.graph.getLabel(r)).append("<->")
                                  .append(owner.getGraph2().getLabel(owner.isomorphism[r])).toString();
                                  // Separates pairs with commas, with none after the last pair.
                                  if (r < owner.isomorphism.length -1) wrap = new StringBuilder(wrap).append(", ").toString();

                            }
                            wrap = new StringBuilder(wrap).append(".").toString();
                           owner.getTextArea().setText(wrap);
                            owner.startButton.setText("Morph");
                            owner.startButton.setEnabled(true);


                     }//end iso case

                     // Restores the normal cursor whatever the outcome.
                     owner.setCursor(owner.normalCursor);
               }


}
