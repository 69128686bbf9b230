// Stand-in for an outside library's callback marker; the app calls none of its members.
package callback

interface EventCallback
