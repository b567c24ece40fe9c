// A library's value that StateSetterAction id 18 reads from its state.
package T

interface f_2
