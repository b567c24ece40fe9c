package app1001.common.data.local.model

class UserLocalAssetEntity
