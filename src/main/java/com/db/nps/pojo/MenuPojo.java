/*
 * Describes a menu entry as twelve string fields plus an optional list of child entries of the
 * same type, and makes the whole tree Parcelable. writeToParcel writes the strings in a fixed
 * order and then the child list, which calls each child's writeToParcel in turn. The protected
 * Parcel constructor reads the strings back in that same order and rebuilds the children through
 * CREATOR, so a menu of any nesting depth round-trips.
 */
package com.db.nps.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MenuPojo implements Parcelable {

    String id;
    String module_name;
    String label;
    String icon;
    String title;
    String url;
    String is_active;
    String menu_label;
    String parent_id;
    String creation_date;
    String created_by;
    String menu_order;
    /**
     * Children of this entry; the list may be null or empty, and each child may have its own
     * sub_menu.
     */
    List<MenuPojo> sub_menu;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getMenu_label() {
        return menu_label;
    }

    public void setMenu_label(String menu_label) {
        this.menu_label = menu_label;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getMenu_order() {
        return menu_order;
    }

    public void setMenu_order(String menu_order) {
        this.menu_order = menu_order;
    }

    public List<MenuPojo> getSub_menu() {
        return sub_menu;
    }

    public void setSub_menu(List<MenuPojo> sub_menu) {
        this.sub_menu = sub_menu;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order here is the wire layout that MenuPojo(Parcel) relies on; a new field must be
        // added at the same position in both methods.
        parcel.writeString(id);
        parcel.writeString(module_name);
        parcel.writeString(label);
        parcel.writeString(icon);
        parcel.writeString(title);
        parcel.writeString(url);
        parcel.writeString(is_active);
        parcel.writeString(menu_label);
        parcel.writeString(parent_id);
        parcel.writeString(creation_date);
        parcel.writeString(created_by);
        parcel.writeString(menu_order);
        // Writes a count and then each child, recursing into that child's own sub_menu; a null
        // list is written as -1, so it reads back as null rather than as an empty list.
        parcel.writeTypedList(sub_menu);
    }

    /**
     * Builds an entry by hand; every field starts null.
     */
    public MenuPojo() {
    }

    protected MenuPojo(Parcel in) {
        id = in.readString();
        module_name = in.readString();
        label = in.readString();
        icon = in.readString();
        title = in.readString();
        url = in.readString();
        is_active = in.readString();
        menu_label = in.readString();
        parent_id = in.readString();
        creation_date = in.readString();
        created_by = in.readString();
        menu_order = in.readString();
        // Returns an ArrayList even though the field is typed as List, and runs this same
        // constructor for each child, one recursion per level of nesting.
        sub_menu = in.createTypedArrayList(MenuPojo.CREATOR);
    }

    @Override
    public String toString() {
        // Prints sub_menu through List.toString, which calls each child's toString, so a deep tree
        // gives a long nested string.
        return "MenuPojo{" +
                "id='" + id + '\'' +
                ", module_name='" + module_name + '\'' +
                ", label='" + label + '\'' +
                ", icon='" + icon + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", is_active='" + is_active + '\'' +
                ", menu_label='" + menu_label + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", creation_date='" + creation_date + '\'' +
                ", created_by='" + created_by + '\'' +
                ", menu_order='" + menu_order + '\'' +
                ", sub_menu=" + sub_menu +
                '}';
    }

    /**
     * Used both by Android to rebuild a MenuPojo and by the constructor above to rebuild each
     * child.
     */
    public static final Creator<MenuPojo> CREATOR = new Creator<MenuPojo>() {
        @Override
        public MenuPojo createFromParcel(Parcel in) {
            return new MenuPojo(in);
        }

        @Override
        public MenuPojo[] newArray(int size) {
            return new MenuPojo[size];
        }
    };
}
