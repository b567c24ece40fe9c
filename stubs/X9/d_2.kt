// Bitmovin Player UI internal (stand-in): the ad state holder; a is told whether an ad plays.
package X9

class d_2(val a: A8.c_2)
