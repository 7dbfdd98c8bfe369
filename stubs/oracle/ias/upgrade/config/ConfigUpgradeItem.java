// Stand-in for the Upgrade Assistant's ConfigUpgradeItem, one piece of work of a plug-in.
package oracle.ias.upgrade.config;

import oracle.ias.upgrade.UpgradeProgress;
import oracle.ias.upgrade.exception.UpgradeException;

public abstract class ConfigUpgradeItem
{
    private final String name;
    private int progressUnits;

    public ConfigUpgradeItem(String name, String sourceFolder)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    protected void setProgressUnits(int units)
    {
        progressUnits = units;
    }

    public abstract void doUpgrade(UpgradeProgress progress) throws UpgradeException;
}
