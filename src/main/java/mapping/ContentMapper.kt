package mapping

class ContentMapper
