package unnamed

/** How a profile's rules are chosen: the defaults, a template, or its own custom rules. */
enum class ScrollMode { Default, Template, Custom }
