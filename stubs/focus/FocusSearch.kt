// Compose UI's focus search (internal to the library) as the merged ActionLambda's filter reads it: a focus target and
// the owner whose root the search must not land on.
package focus

class SessionProvider

class FocusOwner(val root: SessionProvider)
