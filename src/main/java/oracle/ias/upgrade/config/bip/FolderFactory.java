package oracle.ias.upgrade.config.bip;

/**
 * This is a factory class that creates the Folders.
 */
public class FolderFactory
{
    /**
     * This member function creates a folder.
     * @param location path of the folder to be created
     * @param folderType type of the folder
     * @param minimumSize optional minimum space required in a target folder
     */
    static Folder createFolder(String location, Folder.FOLDER_TYPE folderType, long... minimumSize)
    {
       // Any type other than SOURCE, null included, produces a TargetFolder. A source folder never
       // receives a minimum size.
       if( folderType == Folder.FOLDER_TYPE.SOURCE)
       {
           return new SourceFolder(location, folderType);
       }
       else
       {
            // If no size is passed, the target has no minimum and its space check always passes.
            return new TargetFolder(location, folderType, minimumSize);
       } 
    }
}
