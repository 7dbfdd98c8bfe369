// Stand-in for the Upgrade Assistant's UpgradeProgress: prints what is processed and counts the work done.
package oracle.ias.upgrade;

public class UpgradeProgress
{
    private int currentCount = 0;

    public void processingConfigDoc(String name)
    {
        System.out.println("Processing: " + name);
    }

    public void incCurrentCount(int count)
    {
        currentCount += count;
    }

    public int getCurrentCount()
    {
        return currentCount;
    }
}
