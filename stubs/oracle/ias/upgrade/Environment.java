// Stand-in for the Upgrade Assistant's Environment: the folders the host hands to the plug-in.
package oracle.ias.upgrade;

public class Environment
{
    private static final Environment ENVIRONMENT = new Environment();

    private String bipRepositoryDir = "";
    private String dataTemplateDir = "";
    private String bipMtDest = "";

    public static Environment getEnvironment()
    {
        return ENVIRONMENT;
    }

    public String getBipRepositoryDir()
    {
        return bipRepositoryDir;
    }

    public void setBipRepositoryDir(String dir)
    {
        bipRepositoryDir = dir;
    }

    public String getDataTemplateDir()
    {
        return dataTemplateDir;
    }

    public void setDataTemplateDir(String dir)
    {
        dataTemplateDir = dir;
    }

    public String getBipMtDest()
    {
        return bipMtDest;
    }

    public void setBipMtDest(String dir)
    {
        bipMtDest = dir;
    }
}
