// Driver standing in for the Upgrade Assistant, the host program: does the host's part for the BI Publisher plug-in.
// Arguments: BIP repository folder, data template folder, target folder, log folder ("" for the one not used).
package oracle.ias.upgrade;

import oracle.ias.upgrade.config.bip.OracleBIPConfigUpgrade;
import oracle.ias.upgrade.exception.UpgradeException;

public class UpgradeAssistant
{
    public static void main(String[] args)
    {
        if (args.length != 4)
        {
            System.err.println("Usage: UpgradeAssistant <repository dir> <data template dir> <target dir> <log dir>");
            System.exit(2);
        }
        Environment environment = Environment.getEnvironment();
        environment.setBipRepositoryDir(args[0]);
        environment.setDataTemplateDir(args[1]);
        environment.setBipMtDest(args[2]);
        LoggingManager.setLogDirSpec(args[3]);
        try
        {
            OracleBIPConfigUpgrade upgrade = new OracleBIPConfigUpgrade("BIP", "Oracle BI Publisher");
            upgrade.createUpgradeItems();
            UpgradeProgress progress = new UpgradeProgress();
            upgrade.doUpgrade(progress);
            System.out.println("Files migrated: " + progress.getCurrentCount());
            for (String line : upgrade.getPostUpgradeText())
            {
                System.out.println(line);
            }
        }
        catch (UpgradeException e)
        {
            System.err.println("Upgrade failed: " + e.getMessage());
            System.exit(1);
        }
    }
}
