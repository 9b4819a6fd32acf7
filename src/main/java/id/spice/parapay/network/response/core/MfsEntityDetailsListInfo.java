/*
 * Holds a list of MfsEntityInfo without Gson annotations. getMfsEntityInfo returns the list
 * itself, and toString prints it.
 */
package id.spice.parapay.network.response.core;

import java.util.ArrayList;

public class MfsEntityDetailsListInfo
{
    private ArrayList<MfsEntityInfo> mfsEntityInfo;

    public ArrayList<MfsEntityInfo> getMfsEntityInfo() {
        return mfsEntityInfo;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [mfsEntityInfo = "+mfsEntityInfo+"]";
    }
}
