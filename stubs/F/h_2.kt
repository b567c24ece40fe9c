// A library's holder of a wd.k_2 value (StateSetterAction id 3 builds it from its state).
package F

class h_2(val a: wd.k_2)
