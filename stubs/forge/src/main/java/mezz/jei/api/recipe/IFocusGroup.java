// Stand-in for JEI's IFocusGroup: what the viewer focuses on (passed through, not read).
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
