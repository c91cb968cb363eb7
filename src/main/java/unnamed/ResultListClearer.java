/*
 * Replaces the result list's contents with a single blank row, for use on the event-dispatch
 * thread.
 */
package unnamed;

final class ResultListClearer implements Runnable
{
    private CliquesDisplay display;

    ResultListClearer(CliquesDisplay display)
    {
        this.display = display;
    }

    @Override
    public final void run()
    {
        this.display.resultList.setListData(new String[]
                {
                "          "
            });
    }
}
