/*
 * Places each child at the absolute position stored in its XYConstraints, offset by the
 * container's insets. Constraints are kept in a map filled by add(component, constraints). A
 * component without one sits at 0,0 with its preferred size. The preferred size reaches the
 * furthest right and bottom edge unless setWidth or setHeight fix it, and the minimum equals the
 * preferred size.
 */
package DrasaLin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

// ogni componente alla posizione indicata dal suo XYConstraints
public class XYLayout implements LayoutManager2 {

	private int width=0;		// 0: presa dai componenti
	private int height=0;
	private Map<Component,XYConstraints> vincoli=new HashMap<Component,XYConstraints>();

	public void setWidth(int w) {
		width=w;
	}

	public void setHeight(int h) {
		height=h;
	}

	public void addLayoutComponent(Component comp, Object c) {
		// Constraints of any other type are ignored, so the component falls back to 0,0.
		if (c instanceof XYConstraints) vincoli.put(comp,(XYConstraints)c);
	}

	public void addLayoutComponent(String nome, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
		vincoli.remove(comp);
	}

	public void layoutContainer(Container parent) {
		Insets ins=parent.getInsets();
		for (Component c : parent.getComponents()) {
			XYConstraints v=vincolo(c);
			Dimension d=misura(c,v);
			// A width or height of 0 or less uses the preferred size; for example, constraints
			// (80,5,200,20) with insets of 2 give bounds 82,7 at 200x20.
			c.setBounds(ins.left+v.x,ins.top+v.y,d.width,d.height);
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets ins=parent.getInsets();
		int w=0, h=0;
		for (Component c : parent.getComponents()) {
			XYConstraints v=vincolo(c);
			Dimension d=misura(c,v);
			w=Math.max(w,v.x+d.width);
			h=Math.max(h,v.y+d.height);
		}
		// A fixed width or height replaces the computed extent, but the insets are still added.
		if (width>0) w=width;
		if (height>0) h=height;
		return new Dimension(w+ins.left+ins.right,h+ins.top+ins.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(Container parent) {
		return new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container parent) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container parent) {
		return 0.5f;
	}

	public void invalidateLayout(Container parent) {
	}

	private XYConstraints vincolo(Component c) {
		XYConstraints v=vincoli.get(c);
		// The fallback is a new object and is not stored in the map.
		return v!=null ? v : new XYConstraints(0,0,0,0);
	}

	private Dimension misura(Component c, XYConstraints v) {
		Dimension pref=c.getPreferredSize();
		return new Dimension(v.width>0 ? v.width : pref.width, v.height>0 ? v.height : pref.height);
	}
}
