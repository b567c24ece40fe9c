package config

class ConfigStore(val id: Int)
