/*
 * Which owner list a SavePoint places its current vertex in.
 */
package unnamed;

enum SetKind {
	CLIQUE,
	INDEPENDENT;
}
