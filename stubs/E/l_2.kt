// A library's holder of a wd.k_2 value (StateSetterAction id 2 builds it from its state).
package E

class l_2(val a: wd.k_2)
