// A library's value that StateSetterAction id 4 gets from the function its state holds.
package G

interface K_2
