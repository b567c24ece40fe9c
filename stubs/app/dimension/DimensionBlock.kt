// ConstraintLayout Compose: a dimension given as a block over the constraint state.
package app.dimension

class DimensionBlock(val block: Function1<*, *>)
