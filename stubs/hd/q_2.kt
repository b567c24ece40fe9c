// Stands for kotlin.Lazy as Java code names it (the type A0.d_2.D returns).
package hd

interface q_2<T> : Lazy<T>
