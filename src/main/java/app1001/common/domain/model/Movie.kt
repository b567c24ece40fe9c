package app1001.common.domain.model

class Movie
