// Stand-in for JEI's IFocusGroup: the ingredients the user is looking up (not used by the stand-in categories).
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
