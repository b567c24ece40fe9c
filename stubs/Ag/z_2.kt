// The obfuscated name of app.ui.actions.ActionAdapter (the merged no-argument action; kind 5 checks
// that the DataStore's produced file has the preferences_pb extension, kind 8 runs the action).
package Ag

typealias z_2 = app.ui.actions.ActionAdapter
