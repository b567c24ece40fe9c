// Stand-in for the player UI's view visibility tracker (part of the player SDK no registry here serves): the view
// it keeps shown while its hidden check says no.
package visibility

import android.view.View

class ViewVisibilityTracker(var view: View?, val hiddenCheck: () -> Any)
