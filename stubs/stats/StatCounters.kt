// Stand-in for an outside library's statistics counters; the app calls none of their members.
package stats

class StatCounters
