/*
 * Declares an empty class: no members, state or behaviour.
 */
package app1001.common.data.local.mapper

class LocalAssetMapper
