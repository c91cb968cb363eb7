/*
 * Lists the states passed to the main window's switchState, covering layouts, graph queries,
 * refreshes, printing and quitting.
 */
package unnamed;

public enum AppState
{
	CHECK_PLANE_DEPICTION
	,
	CIRCLE_LAYOUT
	,
	COMPONENT_LAYOUT
	,
	COUNT_REGIONS
	,
	DELAYED_REFRESH
	,
	DO_NOTHING
	,
	DUAL
	,
	EXECUTE_TARGET
	,
	FIND_COMPONENTS
	,
	FOREST_LAYOUT
	,
	PRINT
	,
	QUIT
	,
	SPRING_LAYOUT
	,
	TIMED_DELAYED_REFRESH
	,
	TREE_LAYOUT
}
