// Compose UI for Android (an AAR): testTagsAsResourceId, the semantics property that shows a node's
// test tag to UI automation as its view's resource id.
package androidx.compose.ui.semantics

val TestTagsAsResourceId = SemanticsPropertyKey<Boolean>("TestTagsAsResourceId")

var SemanticsPropertyReceiver.testTagsAsResourceId by TestTagsAsResourceId
