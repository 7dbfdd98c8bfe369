// Plain stand-in for BI Publisher's repository migration (oracle.xdo), which is not rebuilt here:
// it copies the files to migrate from the source folder to the same place under the target folder.
package oracle.xdo.dataengine.util.migration;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UpgradeRepositoryTo11g
{
    private static Object progressObject;
    private static Method progressMethod;

    private File sourceDir;
    private File targetDir;
    private String logDirectory;
    private boolean repositoryMigration = false;
    private boolean debug = false;
    private boolean recursive = false;

    public static void setProgressObject(Object object, Method method)
    {
        progressObject = object;
        progressMethod = method;
    }

    public void setSourceDir(String dir)
    {
        sourceDir = new File(dir);
    }

    public void setTargetDir(String dir)
    {
        targetDir = new File(dir);
    }

    public void setRepositoryMigrationFlag()
    {
        repositoryMigration = true;
    }

    public void setDebugFlag(boolean debug)
    {
        this.debug = debug;
    }

    public void setRecursive(boolean recursive)
    {
        this.recursive = recursive;
    }

    public void setLogDirectory(String dir)
    {
        logDirectory = dir;
    }

    /**
     * Copies every file of a repository, or only the .xml data templates, keeping their relative paths.
     */
    public void process() throws Exception
    {
        try (PrintWriter log = debug ? new PrintWriter(new File(logDirectory, "bip_migration.log"), "UTF-8") : null)
        {
            migrate(sourceDir, targetDir, log);
        }
    }

    private void migrate(File from, File to, PrintWriter log) throws Exception
    {
        File[] children = from.listFiles();
        if (children == null)
        {
            throw new IOException("Cannot read " + from);
        }
        for (File child : children)
        {
            File target = new File(to, child.getName());
            if (child.isDirectory())
            {
                if (recursive)
                {
                    migrate(child, target, log);
                }
            }
            else if (repositoryMigration || child.getName().endsWith(".xml"))
            {
                Files.createDirectories(to.toPath());
                Files.copy(child.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                if (log != null)
                {
                    log.println("Migrated " + child + " to " + target);
                }
                if (progressMethod != null)
                {
                    progressMethod.invoke(progressObject, 1);
                }
            }
        }
    }
}
