// A library's value (k_2) that StateSetterAction's ids 2 and 3 read from their state and hand to E.l_2 and F.h_2; the
// stand-in holds nothing of it.
package wd

interface k_2
