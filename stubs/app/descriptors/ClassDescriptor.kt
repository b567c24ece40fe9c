// kotlin-reflect's class descriptor as DispatchLambda's reflection kinds build it. The library makes its descriptors
// over Java scopes whose class and member indexes it keeps private (see app.dispatch3.ClassMemberScope), so the
// descriptors those kinds build are these: a class's name and id.
package app.descriptors

import app.names.ClassId
import app.names.Name

interface ClassDescriptor {
    val name: Name
    val classId: ClassId?
}
