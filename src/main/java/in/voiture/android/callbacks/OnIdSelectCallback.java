/*
 * Receives a list of selected id strings and the tapped row position.
 */
package in.voiture.android.callbacks;

import java.util.ArrayList;

public interface OnIdSelectCallback {
   void onIdSelect(ArrayList<String> selectedIds,int position);
}
