package oracle.ias.upgrade.config.bip;

import java.io.File;

/**
 * This is an abstract class for validation of folders.
 */
abstract class AbstractFolder implements Folder
{
    protected File file = null;
    protected Folder.FOLDER_TYPE folderType = null;
    protected long minimumSize = -1L;
    protected ValidationResult result = null;
    protected long size = -1L;

    /**
     * This constructor takes the location, the type and optionally the minimum size of the folder.
     * @param location This contains the name of the folder.
     * @param folderType This contains the type of the folder.
     * @param minimumSize This optionally contains the minimum space required in the folder.
     */
    public AbstractFolder(String location, FOLDER_TYPE folderType, long... minimumSize)
    {
        // The path is stored as given; nothing is checked until a subclass validates it.
        file = new File(location);
        this.folderType = folderType;

        // Only exactly one value is taken; with none, or with two or more, minimumSize stays -1.
        if(minimumSize != null && minimumSize.length == 1)
        {
            this.minimumSize = minimumSize[0];
        }
    }

    /**
     * This member function checks a if folder is a valid one for upgrade.
     * @return ValidationResult
     */
    public abstract Folder.ValidationResult isValidForUpgrade();

    /**
     * Checks whether the minimum space required is available.
     * @return boolean
     */
    protected boolean isMinimumSpaceAvailable()
    {
        // With the default of -1 this always passes, since usable space is never negative.
        return file.getUsableSpace() >= minimumSize;
    }

    /**
     * Gets the usable size.
     * @return long
     */
    public long getSize()
    {
        // This is the free space of the partition, not the size of the folder's contents.
        return file.getUsableSpace();
    }
}
