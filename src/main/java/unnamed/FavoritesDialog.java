/*
 * Dialog that lists the favorite graphs kept in Settings beside a preview panel. Selecting an
 * entry previews it through FavoriteSelectionListener, and the three buttons remove, confirm or
 * close through their own listeners. Callers read the outcome through getGraph, which yields a
 * graph only while selectionMade is true.
 */
package unnamed;

import java.awt.GridLayout;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;

public class FavoritesDialog
	extends JDialog
{

    private static final long serialVersionUID = 1L;
    private Vector favoriteGraphs;
    JList favoriteList;
    GraphPanel graphPanel;
    private JButton openButton;
    private JButton removeButton;
    private JButton exitButton;
    /**
     * Cleared on every selection change; getGraph returns the selection only while this is true.
     */
    boolean selectionMade;

    static
    {
        Logger.getLogger(FavoritesDialog.class.getName());
    }

    /**
     * Standalone entry point that adds a 4 by 4 bishop graph and a 3-cube to the favorites and
     * shows the dialog; a failure while building them is printed, and the dialog still opens.
     */
    public static void main(String[] args)
    {
        try {
            Graph b = GraphFactory.getBishop(4,4);
            Graph c= GraphFactory.getCube(3);
            Settings.getInstance().getFAVORITE_GRAPHS().add(b);
            Settings.getInstance().getFAVORITE_GRAPHS().add(c);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        new FavoritesDialog().setVisible(true);
    }

    public FavoritesDialog()
    {
        this.favoriteGraphs=Settings.getInstance().getFAVORITE_GRAPHS();
        this.graphPanel=new GraphPanel();
        this.openButton=new JButton("Open Graph");
        this.removeButton=new JButton("Remove Graph");
        this.exitButton=new JButton("Close Dialog");
        this.favoriteList=new JList(this.favoriteGraphs);
        setTitle("Favorites");
        // Hiding rather than disposing leaves the dialog's state available to getGraph after it
        // closes.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        JPanel mainPanel=new JPanel();
        // The list and the preview share the width equally.
        mainPanel.setLayout(new GridLayout(1, 2));
        this.favoriteList.setCellRenderer(new GraphCellRenderer(this));
        this.favoriteList.addListSelectionListener(new FavoriteSelectionListener(this));
        mainPanel.add(this.favoriteList);
        mainPanel.add(this.graphPanel);
        add(mainPanel, "Center");

        JPanel buttonPanel=new JPanel();
        buttonPanel.add(this.removeButton);
        this.removeButton.addActionListener(new RemoveFavoriteListener(this));
        buttonPanel.add(this.openButton);
        this.openButton.addActionListener(new SelectConfirmListener(this));
        buttonPanel.add(this.exitButton);
        this.exitButton.addActionListener(new CancelListener(this));
        add(buttonPanel, "South");
        // Pressing Enter triggers Open Graph.
        getRootPane().setDefaultButton(this.openButton);

        Settings.getInstance();
        setSize(Settings.FAVORITES_DIALOG_SIZE);
    }

    public final Graph getGraph()
    {
        if(selectionMade) return (Graph)this.favoriteList.getSelectedValue();
        return null;
    }
}
