/*
 * Kinds of game a Game is tagged with through its constructor or setTypeOfGame.
 */
package com.miletix.GameAPI;

 public enum GameType {
	MINIGAME,
	SURVIVAL,
	HARDCORE,
	PVP,
	OTHER;
}
