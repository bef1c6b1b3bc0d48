package com.example.framework.ui.recycler.multi22;

import java.io.Serializable;

/**
 * An item of a multi-type list: its type picks the provider that shows it.
 */
public interface JssNewMultiItemEntity extends Serializable {
    int getItemType();
}
