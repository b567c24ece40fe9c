// Bitmovin Player SDK internal (stand-in): an ad's source.
package X7

interface j_2
