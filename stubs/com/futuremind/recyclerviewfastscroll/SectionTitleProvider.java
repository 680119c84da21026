// Stand-in for com.futuremind.recyclerfastscroll:fastscroll, which no registry here serves: a list
// that names the section of each position.
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
