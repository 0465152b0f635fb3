/*
 * Holds one process-wide static service detail response, null until assigned.
 */
package in.voiture.android;

import in.voiture.android.model.ServiceDetailResponse;

public class GlobalVariables {

    public static  ServiceDetailResponse serviceDetailResponse=null;

}
