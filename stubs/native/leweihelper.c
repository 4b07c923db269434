/*
 * Stand-in for the native helper library libleweihelper, which is not part of this project.
 * LvAppHelper only loads it: none of its natives is called, so it implements none.
 */
