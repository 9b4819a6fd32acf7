/*
 * Holds the optional info list of a core reply, reusing the request-side Info type, and toString
 * prints the list.
 */
package id.spice.parapay.network.response.core;

import id.spice.parapay.network.request.core.Info;

import java.util.ArrayList;

/*
 "mfsOptionalInfo": {
    "info": []
  }
*/
public class MfsOptionalInfoResponse
{
    private ArrayList<Info> info;

    @Override
    public String toString()
    {
        return "ClassPojo [info = "+info+"]";
    }
}
