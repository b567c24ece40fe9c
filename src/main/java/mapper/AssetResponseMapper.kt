package mapper

class AssetResponseMapper
