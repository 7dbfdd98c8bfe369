/*
 * Tests the BI Publisher configuration upgrade plug-in against real temporary folders. Each test
 * writes sample files, then plugin() points the shared Environment singleton at a source and a
 * target folder and builds a fresh plug-in. The tests call createUpgradeItems and then doUpgrade,
 * in the same order as the UpgradeAssistant driver. They check the copied files, the progress
 * count, the post-upgrade text, refused folders with their logged error, and the size and capacity
 * checks of source and target folders.
 */
package oracle.ias.upgrade.config.bip;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.ias.upgrade.Environment;
import oracle.ias.upgrade.LoggingManager;
import oracle.ias.upgrade.ResourceBundleManager;
import oracle.ias.upgrade.UpgradeProgress;
import oracle.ias.upgrade.exception.UpgradeException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OracleBIPConfigUpgradeTest
{
    /**
     * Expected texts come from the same bundle the plug-in's logger is built with, so the
     * assertions follow the bundle instead of hard-coding messages.
     */
    private static final ResourceBundle MESSAGES = ResourceBundle.getBundle(ResourceBundleManager.PLUGINS_BUNDLE);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates any missing parent folders first, so nested paths such as "Reports/Sales/sales.xdo"
     * can be written in one call.
     */
    private File write(File dir, String path, String text) throws IOException
    {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return file;
    }

    /**
     * All three Environment fields are set on every call because the singleton keeps its values
     * from earlier tests. "" marks the source that a test does not use.
     */
    private OracleBIPConfigUpgrade plugin(String repository, String dataTemplates, String target) throws IOException
    {
        Environment.getEnvironment().setBipRepositoryDir(repository);
        Environment.getEnvironment().setDataTemplateDir(dataTemplates);
        Environment.getEnvironment().setBipMtDest(target);
        // Gives the plug-in a fresh log folder under the temporary folder, which is deleted with
        // the rest after the test.
        LoggingManager.setLogDirSpec(tmp.newFolder().getPath());
        return new OracleBIPConfigUpgrade("BIP", "Oracle BI Publisher");
    }

    @Test
    public void upgradesRepository() throws Exception
    {
        File source = tmp.newFolder();
        write(source, "Reports/Sales/sales.xdo", "<report/>");
        write(source, "Reports/Sales/sales.rtf", "layout");
        File target = tmp.newFolder();
        OracleBIPConfigUpgrade upgrade = plugin(source.getPath(), "", target.getPath());
        // Items must exist before doUpgrade runs them.
        upgrade.createUpgradeItems();
        UpgradeProgress progress = new UpgradeProgress();
        upgrade.doUpgrade(progress);

        assertTrue(new File(target, "Reports/Sales/sales.xdo").isFile());
        assertTrue(new File(target, "Reports/Sales/sales.rtf").isFile());
        // Expects one progress unit per copied file: sales.xdo and sales.rtf give 2.
        assertEquals(2, progress.getCurrentCount());
        assertArrayEquals(new String[] { MESSAGES.getString("BIP_POST_UPGRADE_TEXT") }, upgrade.getPostUpgradeText());
    }

    @Test
    public void upgradesDataTemplatesOnly() throws Exception
    {
        File source = tmp.newFolder();
        write(source, "hr/employees.xml", "<dataTemplate/>");
        write(source, "notes.txt", "not a template");
        File target = tmp.newFolder();
        // The empty repository folder selects the data template path, in which the migration
        // copies only .xml files.
        OracleBIPConfigUpgrade upgrade = plugin("", source.getPath(), target.getPath());
        upgrade.createUpgradeItems();
        upgrade.doUpgrade(new UpgradeProgress());

        assertTrue(new File(target, "hr/employees.xml").isFile());
        // notes.txt has no .xml ending, so it is skipped.
        assertFalse(new File(target, "notes.txt").exists());
    }

    /**
     * Expects createUpgradeItems to throw with the bundle text for key. Exactly one ERROR record
     * must be logged, and its first parameter must be the refused folder. Records are caught by a
     * temporary handler on the plug-in's logger.
     */
    private void assertRefused(OracleBIPConfigUpgrade upgrade, String key, String folder)
    {
        List<LogRecord> errors = new ArrayList<>();
        Handler handler = new Handler()
        {
            public void publish(LogRecord record)
            {
                // Compares by identity with ODLLevel.ERROR, so NOTIFICATION records from the
                // plug-in are ignored.
                if (record.getLevel() == ODLLevel.ERROR)
                {
                    errors.add(record);
                }
            }
            public void flush() {}
            public void close() {}
        };
        upgrade.getLogger().addHandler(handler);
        try
        {
            upgrade.createUpgradeItems();
            fail("accepted " + folder);
        }
        catch (UpgradeException e)
        {
            assertEquals(MESSAGES.getString(key), e.getMessage());
            assertEquals(1, errors.size());
            assertEquals(folder, errors.get(0).getParameters()[0]);
        }
        finally
        {
            // Removed in finally so the handler does not keep collecting records in later checks
            // that reach the same logger name.
            upgrade.getLogger().removeHandler(handler);
        }
    }

    @Test
    public void refusesBadSourceOrTarget() throws Exception
    {
        File repository = tmp.newFolder();
        write(repository, "report.xdo", "<report/>");
        File target = tmp.newFolder();
        // A path inside the repository that is never created, used both as a missing source and as
        // a missing target.
        String missing = new File(repository, "missing").getPath();

        assertRefused(plugin(missing, "", target.getPath()), "BIP_ERROR_NOT_A_DIRECTORY", missing);
        String noTemplates = tmp.newFolder().getPath();
        // The folder holds only an .xdo file and no .xml data template.
        write(new File(noTemplates), "report.xdo", "an .xdo is no data template");
        assertRefused(plugin("", noTemplates, target.getPath()),
            "BIP_ERROR_SOURCE_DIRECTORY_DOES_NOT_CONTAIN_VALID_FILE", noTemplates);
        assertRefused(plugin(repository.getPath(), "", missing), "BIP_ERROR_NOT_A_DIRECTORY", missing);
        // None of the refused attempts may have written anything into the real target folder.
        assertEquals(0, target.list().length);

        // Passes Long.MAX_VALUE as the third argument, which no real folder can meet, so the
        // target check fails with the capacity message.
        Folder.ValidationResult tooSmall = FolderFactory.createFolder(target.getPath(), Folder.FOLDER_TYPE.TARGET, Long.MAX_VALUE).isValidForUpgrade();
        assertFalse(tooSmall.isValid());
        assertEquals(Folder.VALIDATION_MESSAGES.BIP_ERROR_TARGET_DIRECTORY_LESS_THAN_MINIMUM_CAPACITY, tooSmall.getMsg());
    }

    @Test
    public void sourceSizeSumsFilesAtEveryDepth() throws Exception
    {
        File source = tmp.newFolder();
        write(source, "a.xdo", "12345");
        write(source, "x/y/b.xdo", "123");
        // 5 bytes in a.xdo plus 3 bytes in the nested x/y/b.xdo give 8.
        assertEquals(8L, FolderFactory.createFolder(source.getPath(), Folder.FOLDER_TYPE.SOURCE).getSize());
    }
}
